package bellelio.com.loichuchayynghia;

/**
 * One row of the articles table: a greeting and its translation, if it has one.
 */
public class Articles {
    private int id;
    private String content;
    private String translate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
