/*
 * Drives the home, category, greeting-list and detail screens through Robolectric against the
 * bundled data. Small helpers start an activity with extras, take the intent it launched next,
 * read each list row's text and click a row. Most tests follow the navigation chain: a home heart
 * sends rootId and title, a category row sends categoryId, title and rootId, and a greeting row
 * sends articlesId along with those. Other tests check the heart bitmap size, the countdown's
 * lifetime, preview truncation, the share chooser and the Up button.
 */
package bellelio.com.loichuchayynghia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Drives the four screens with the bundled data.db, as a person would move through them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /** In the order of the rootIds that their clicks send, 1 to 16. */
    private static final int[] HEARTS = {R.id.btnHappyBirthday, R.id.btnGoodNight, R.id.btn2010Day,
            R.id.btnMerryChristmas, R.id.btnHappyNewYear, R.id.btn2011Day, R.id.btnFADay, R.id.btnValentine,
            R.id.btn0803Day, R.id.btnMotherDay, R.id.btnFatherDay, R.id.btnNgayGDVN, R.id.btnNgayQTHP,
            R.id.btnNgayQTThieuNhi, R.id.btnValentineWhite, R.id.btnNgayThayThuocVN};
    /**
     * TITLES[i] is the title that the click on HEARTS[i] is expected to send, paired with rootId i
     * + 1.
     */
    private static final String[] TITLES = {"Lời chúc mừng sinh nhật", "Lời chúc ngủ ngon",
            "Lời chúc mừng ngày 20/10", "Lời chúc mừng giáng sinh hay nhất", "Lời chúc năm mới hay nhất",
            "Lời chúc mừng ngày nhà giáo Việt Nam 20/11", "Status cho FA Hay, Hài Hước, Độc",
            "Lời chúc Valentine (14-02)", "Lời chúc 8/3", "Lời chúc ngày của mẹ - Mother's Day",
            "Lời chúc ngày của cha - Father's Day", "Lời chúc ngày gia đình Việt Nam 28/6",
            "Lời chúc ngày quốc tế hạnh phúc 20/3", "Lời chúc ngày quốc tế thiếu nhi 1/6",
            "Lời chúc ngày Valentine trắng 14/3", "Lời chúc ngày thầy thuốc Việt Nam 27/2"};

    /**
     * extras alternate key and value. An Integer value goes to the int overload and any other
     * value is cast to String, so an odd count or any other value type throws. setup() takes the
     * activity through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns and removes the oldest launched intent not yet taken, so in a loop each call gets
     * the intent from the latest click.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each row is built anew through getView with no recycled view, so every adapter item is read,
     * not only the rows laid out on screen.
     */
    private static List<String> rows(Activity activity, int textId) {
        ListView list = activity.findViewById(R.id.listView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * The click lands on the row view that the adapter returns, so it fires a listener the adapter
     * set on that view, not the ListView's item-click listener.
     */
    private static void clickRow(Activity activity, int pos) {
        ListView list = activity.findViewById(R.id.listView);
        list.getAdapter().getView(pos, null, list).performClick();
    }

    @Test
    public void homeShowsTitleScaledHeartsAndCountdown() {
        MainActivity main = start(MainActivity.class);
        assertEquals("Lời chúc 8/3", main.getTitle());
        // The expected side is 400 scaled by half the display width over 1080. For a
        // 1080-pixel-wide display: 540 / 1080 = 0.5, giving a side of 200.
        int side = (int) (400 * ((float) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.5) / 1080.0F));
        for (int id : HEARTS) {
            BitmapDrawable heart = (BitmapDrawable) main.findViewById(id).getBackground();
            assertEquals(side, heart.getBitmap().getWidth());
            assertEquals(side, heart.getBitmap().getHeight());
        }
        // At the test clock's default time the timer shows this greeting rather than a countdown.
        assertEquals("Chúc mừng ngày Quốc tế phụ nữ!", ((TextView) main.findViewById(R.id.txtTimer)).getText().toString());
    }

    @Test
    @Config(instrumentedPackages = "bellelio.com.loichuchayynghia")
    public void countdownTicksUntilHomeIsDestroyed() throws Exception {
        // Sets the clock to midnight of 7 March 2024 in the default time zone. Instrumenting the
        // app's package makes its clock reads follow this setting.
        SystemClock.setCurrentTimeMillis(new SimpleDateFormat("dd-MM-yyyy").parse("7-3-2024").getTime());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TextView timer = home.get().findViewById(R.id.txtTimer);
        String shown = timer.getText().toString();
        // Only the prefix is checked, so the seconds shown after setup do not matter.
        assertTrue(shown, shown.startsWith("Đếm ngược 8/3: 0 ngày, 23 giờ, 59 phút"));
        home.destroy();
        // After destroy, five seconds of main-looper time must leave the text unchanged, so the
        // ticking has to stop with the activity.
        shadowOf(home.get().getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, timer.getText().toString());
    }

    @Test
    public void eachHeartOpensItsOccasion() {
        MainActivity main = start(MainActivity.class);
        for (int i = 0; i < HEARTS.length; i++) {
            main.findViewById(HEARTS[i]).performClick();
            Intent intent = next(main);
            assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
            // getIntExtra falls back to 0, so a missing rootId fails here instead of throwing.
            assertEquals(i + 1, intent.getIntExtra("rootId", 0));
            assertEquals(TITLES[i], intent.getStringExtra("title"));
        }
    }

    @Test
    public void categoriesListTheirRootAndOpenGreetings() {
        CategoryActivity screen = start(CategoryActivity.class, "rootId", 9, "title", "Lời chúc 8/3");
        assertEquals("Lời chúc 8/3", screen.getTitle());
        assertEquals(Arrays.asList("Chúc 8/3 cho mẹ", "Chúc 8/3 cho bạn gái"), rows(screen, R.id.categoryName));
        // Row 1 is the second category under root 9; its id, 11, and the incoming rootId must both
        // be passed on.
        clickRow(screen, 1);
        Intent intent = next(screen);
        assertEquals(ArticlesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("categoryId", 0));
        assertEquals("Chúc 8/3 cho bạn gái", intent.getStringExtra("title"));
        assertEquals(9, intent.getIntExtra("rootId", 0));
    }

    @Test
    public void greetingsShowPreviewsAndOpenDetail() {
        ArticlesActivity screen = start(ArticlesActivity.class, "categoryId", 1, "title", "Bạn bè", "rootId", 1);
        String first = new DatabaseHelper(screen).getDetailArticles(1).getContent();
        // The first greeting is longer than 100 characters, so its preview is the first 100 plus "
        // ...". The second greeting is short and is shown whole.
        assertEquals(Arrays.asList(first.substring(0, 100) + " ...", "Sinh nhật vui vẻ nhé, bạn thân của tôi!"),
                rows(screen, R.id.articlesName));
        // currentNextAds and currentPos are static and survive across tests, so the check compares
        // against the value read just before the click.
        int nextAds = ArticlesActivity.currentNextAds;
        clickRow(screen, 1);
        assertEquals(1, ArticlesActivity.currentPos);
        assertEquals(nextAds + 1, ArticlesActivity.currentNextAds);
        Intent intent = next(screen);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("articlesId", 0));
        assertEquals("Bạn bè", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("categoryId", 0));
        assertEquals(1, intent.getIntExtra("rootId", 0));
    }

    @Test
    public void previewCutsOnlyPastOneHundredCharacters() {
        ArticlesActivity screen = start(ArticlesActivity.class, "categoryId", 1, "title", "", "rootId", 1);
        // A zero-filled 100-char array with each zero replaced gives exactly 100 'a's.
        String hundred = new String(new char[100]).replace('\0', 'a');
        List<Articles> articles = new ArrayList<>();
        for (String content : new String[] {hundred, hundred + "b", null}) {
            Articles article = new Articles();
            article.setContent(content);
            articles.add(article);
        }
        ((ListView) screen.findViewById(R.id.listView)).setAdapter(
                new ArticlesAdapter(screen, R.layout.list_articles, articles, "", 1, 1, null, screen));
        // Exactly 100 characters show unchanged, 101 are cut back to 100 plus " ...", and null
        // content shows as an empty string.
        assertEquals(Arrays.asList(hundred, hundred + " ...", ""), rows(screen, R.id.articlesName));
    }

    @Test
    public void detailShowsContentAndTranslation() {
        DetailActivity detail = start(DetailActivity.class, "articlesId", 3, "title", "Người thân", "rootId", 1);
        assertEquals("Người thân", detail.getTitle());
        assertEquals("Chúc bố mẹ thêm một tuổi luôn mạnh khỏe và bình an.",
                ((TextView) detail.findViewById(R.id.articlesContent)).getText().toString());
        assertEquals("Happy birthday, may you stay healthy and at peace.",
                ((TextView) detail.findViewById(R.id.articlesTranslate)).getText().toString());
    }

    @Test
    public void shareSendsTheShownGreetingThroughAChooser() {
        DetailActivity detail = start(DetailActivity.class, "articlesId", 5, "title", "", "rootId", 2);
        detail.findViewById(R.id.btnGuiBanBe).performClick();
        Intent chooser = next(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Ngủ ngon nhé em, mơ một giấc mơ thật đẹp.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upFinishesCategoryGreetingsAndDetail() {
        Activity[] screens = {start(CategoryActivity.class, "rootId", 1, "title", ""),
                start(ArticlesActivity.class, "categoryId", 1, "title", "", "rootId", 1),
                start(DetailActivity.class, "articlesId", 1, "title", "", "rootId", 1)};
        for (Activity screen : screens) {
            // clickMenuItem returns true only when the activity handles the Up item; handling it
            // must finish the screen.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
    }
}
