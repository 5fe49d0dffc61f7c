/*
 * Home screen that offers greeting categories as image buttons and counts down to a fixed date.
 * Each button's listener stores a root id and a title in currentRootId and currentTitle, then
 * calls viewCategory. viewCategory passes those two fields as extras to CategoryActivity; the ids
 * match the values DetailActivity switches on for its themes. Button backgrounds are decoded and
 * scaled in proportion to screen width by getResizedBitmapDrawable. startCountdownTimer parses the
 * target date and runs a one-second CountDownTimer that rewrites txtTimer; onDestroy cancels it
 * along with the banner ad.
 */
package bellelio.com.loichuchayynghia;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;

public class MainActivity extends AppCompatActivity {
    //Parameters for timer
    private long milliseconds = 0;
    private long startTime = 0;
    /**
     * Milliseconds from launch to the target; zero or negative once the date has passed.
     */
    private long diff = 0;

    //Variable for screen
    private int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    /**
     * Pixel width of the whole display, read from system resources when the activity object is
     * built; it is the basis for button scaling.
     */
    private int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;


    // Define Buttons
    Button btnGoodNight;
    Button btnHappyNewYear;
    Button btnHappyBirthday;
    Button btnMerryChristmas;
    Button btn2010Day;
    Button btn2011Day;
    Button btnValentine;
    Button btn0803Day;
    Button btnFatherDay;
    Button btnMotherDay;
    Button btnNgayGDVN;
    Button btnNgayQTHP;
    Button btnNgayQTThieuNhi;
    Button btnNgayThayThuocVN;
    Button btnValentineWhite;
    Button btnFADay;
    private TextView txtTimer;
    /**
     * Written by a button listener just before viewCategory reads it; each click overwrites both
     * this and currentTitle.
     */
    private int currentRootId;
    private String currentTitle;
    private AdView mAdView;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setTitle("Lời chúc 8/3");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView = findViewById(R.id.ad_view);


        mAdView = findViewById(R.id.ad_view);
        // Requests the banner right away; the pause, resume and destroy overrides below keep it in
        // step with the activity.
        mAdView.loadAd(adRequest);

        //get and set listener for buttons
        btnFADay = findViewById(R.id.btnFADay);
        // Each listener pairs one root id with its category title; the id and title, not the
        // button, are what the next screen receives.
        btnFADay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 7;
                currentTitle = "Status cho FA Hay, Hài Hước, Độc";
                viewCategory();
            }
        });

        btn2011Day = findViewById(R.id.btn2011Day);
        btn2011Day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 6;
                currentTitle = "Lời chúc mừng ngày nhà giáo Việt Nam 20/11";
                viewCategory();
            }
        });

        btnHappyBirthday = findViewById(R.id.btnHappyBirthday);
        btnHappyBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 1;
                currentTitle = "Lời chúc mừng sinh nhật";
                viewCategory();
            }
        });

        btnGoodNight = findViewById(R.id.btnGoodNight);
        btnGoodNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 2;
                currentTitle = "Lời chúc ngủ ngon";
                viewCategory();
            }
        });

        btn2010Day = findViewById(R.id.btn2010Day);
        btn2010Day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 3;
                currentTitle = "Lời chúc mừng ngày 20/10";
                viewCategory();
            }
        });

        btnMerryChristmas = findViewById(R.id.btnMerryChristmas);
        btnMerryChristmas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 4;
                currentTitle = "Lời chúc mừng giáng sinh hay nhất";
                viewCategory();
            }
        });

        btnHappyNewYear = findViewById(R.id.btnHappyNewYear);
        btnHappyNewYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 5;
                currentTitle = "Lời chúc năm mới hay nhất";
                viewCategory();
            }
        });

        btnValentine = findViewById(R.id.btnValentine);
        btnValentine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 8;
                currentTitle = "Lời chúc Valentine (14-02)";
                viewCategory();
            }
        });


        btn0803Day = findViewById(R.id.btn0803Day);
        btn0803Day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 9;
                currentTitle = "Lời chúc 8/3";
                viewCategory();
            }
        });


        btnFatherDay = findViewById(R.id.btnFatherDay);
        btnFatherDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 11;
                currentTitle = "Lời chúc ngày của cha - Father's Day";
                viewCategory();
            }
        });


        btnMotherDay = findViewById(R.id.btnMotherDay);
        btnMotherDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 10;
                currentTitle = "Lời chúc ngày của mẹ - Mother's Day";
                viewCategory();
            }
        });

        btnNgayGDVN = findViewById(R.id.btnNgayGDVN);
        btnNgayGDVN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 12;
                currentTitle = "Lời chúc ngày gia đình Việt Nam 28/6";
                viewCategory();
            }
        });


        btnNgayQTHP = findViewById(R.id.btnNgayQTHP);
        btnNgayQTHP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 13;
                currentTitle = "Lời chúc ngày quốc tế hạnh phúc 20/3";
                viewCategory();
            }
        });

        btnValentineWhite = findViewById(R.id.btnValentineWhite);
        btnValentineWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 15;
                currentTitle = "Lời chúc ngày Valentine trắng 14/3";
                viewCategory();
            }
        });

        btnNgayThayThuocVN = findViewById(R.id.btnNgayThayThuocVN);
        btnNgayThayThuocVN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 16;
                currentTitle = "Lời chúc ngày thầy thuốc Việt Nam 27/2";
                viewCategory();
            }
        });

        btnNgayQTThieuNhi = findViewById(R.id.btnNgayQTThieuNhi);
        btnNgayQTThieuNhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentRootId = 14;
                currentTitle = "Lời chúc ngày quốc tế thiếu nhi 1/6";
                viewCategory();
            }
        });

        // Every heart image is decoded and then scaled by the same screen-width ratio, so all
        // buttons keep their relative sizes on any display.
        btnFADay.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_faday)));
        btn2011Day.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_2011)));
        btn2010Day.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_2010)));
        btnHappyBirthday.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_happy_birthday)));
        btnGoodNight.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_good_night)));
        btnMerryChristmas.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_merry_christmas)));
        btnHappyNewYear.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_happy_new_year)));
        btnValentine.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_1402)));
        btn0803Day.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_0803)));
        btnFatherDay.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_father_day)));
        btnMotherDay.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_mother_day)));

        btnNgayGDVN.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_ngay_gia_dinh_vn)));
        btnNgayQTHP.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_ngay_quoc_te_hanh_phuc)));
        btnValentineWhite.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_valentine_trang)));
        btnNgayThayThuocVN.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_ngay_thay_thuoc)));
        btnNgayQTThieuNhi.setBackground(getResizedBitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.heart_ngay_quoc_te_thieu_nhi)));

        txtTimer = findViewById(R.id.txtTimer);

        txtTimer.setTextColor(Color.parseColor("#DC143C"));

        // txtTimer must already be bound here, because every tick and the finish write to it.
        startCountdownTimer();
    }

    /* View detail category */
    private void viewCategory(){
        // Sends whichever root id and title the last clicked listener stored, under the keys
        // "rootId" and "title".
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("rootId", currentRootId);
        intent.putExtra("title", currentTitle);
        startActivity(intent);
    }

    @Override
    /** Called when leaving the activity */
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    /** Called when returning to the activity */
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    /** Called before the activity is destroyed */
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Cancelling stops further ticks from writing to the TextView of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /* Resize background image proportion with device screen, relative to a 1080px wide reference */
    public Drawable getResizedBitmapDrawable(Bitmap bitmapImage){
        // Ratio is half the screen width over 1080. On a 1080px-wide screen the ratio is 0.5, so a
        // 400x300 bitmap becomes 200x150. Products are truncated to int.
        double multiRate = screenWidth * 0.5;
        float ratio = (float) multiRate / 1080.0F;
        int resizeHeight = (int) (bitmapImage.getHeight() * ratio);
        int resizeWidth = (int) (bitmapImage.getWidth() * ratio);

        // filter set to true applies bilinear smoothing while scaling.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmapImage, resizeWidth, resizeHeight, true);
        return new BitmapDrawable(getResources(), resizedBitmap);
    }

    private void startCountdownTimer(){
        //Target date of the countdown
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Non-lenient parsing rejects out-of-range fields instead of rolling them over. A
        // single-digit day and month such as 8-3 still parse, because numeric fields accept fewer
        // digits than the pattern shows.
        sdf.setLenient(false);
        try {
            // Parsed in the device's default time zone, so the target is local midnight. A parse
            // exception is swallowed, and milliseconds keeps its previous value.
            milliseconds = sdf.parse("8-3-2024 00:00:00").getTime();
        } catch (Exception e){

        }
        this.startTime = System.currentTimeMillis();
        // When diff is zero or negative, CountDownTimer calls onFinish at once with no tick, so
        // the greeting shows immediately. This also happens if parsing failed and milliseconds is
        // 0, which makes diff hugely negative.
        this.diff = milliseconds - startTime;


        // Runs for diff milliseconds with a tick about every 1000 ms; each tick receives the time
        // still remaining.
        countDownTimer = new CountDownTimer(diff, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits whole seconds left into days, hours, minutes and seconds. For example,
                // 90061 seconds gives 1 day (86400), leaving 3661, which gives 1 hour, leaving 61,
                // which gives 1 minute and 1 second.
                Long secondsLeft = millisUntilFinished / 1000;
                String text = "Đếm ngược 8/3: ";
                text += String.format("%d", (secondsLeft / (60 * 60 * 24))) + " ngày, ";
                text += String.format("%d", (secondsLeft % (60 * 60 * 24) / (60 * 60))) + " giờ, ";
                text += String.format("%d", (secondsLeft % (60 * 60 * 24) % (60 * 60) / 60)) + " phút, ";
                text += String.format("%d", (secondsLeft % (60 * 60 * 24) % (60 * 60) % 60)) + " giây.";
                txtTimer.setText(text);
            }

            public void onFinish() {

                // Replaces the countdown text with the greeting once time runs out.
                txtTimer.setText("Chúc mừng ngày Quốc tế phụ nữ!");

            }

        }.start();
    }

}
