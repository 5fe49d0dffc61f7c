package bellelio.com.loichuchayynghia;

/**
 * One row of the category table: a group of greetings under the occasion given by rootId.
 */
public class Category {
    private int id;
    private String categoryName;
    private String imageName;
    private int rootId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }
}
