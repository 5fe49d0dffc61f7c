/*
 * Serves read-only queries over a SQLite file bundled in the app's assets. Constructing the helper
 * deletes any existing copy, lets it create the databases directory, then overwrites the file with
 * the asset, so every new instance starts from the bundled data. Each query method opens its own
 * read-write handle at the fixed path and reads rows by column position into Category or Articles
 * objects. It closes everything before returning, so no handle outlives a call.
 */
package bellelio.com.loichuchayynghia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Absolute path that has to be this app's own databases directory, since the copy and every
     * query use it directly instead of asking the context.
     */
    private static final String DATABASE_PATH = "/data/data/bellelio.com.loichuchayynghia/databases/";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "data.db";

    private final Context context;

    /**
     * Set by openDatabase and closed by close at the end of each query method.
     */
    SQLiteDatabase db;

    private final String ARTICLES_TABLE = "articles";
    private final String CATEGORY_TABLE = "category";
    private final String ARTICLES_CATEGORY_TABLE = "articles_category";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

        // Runs on every construction, so each activity that builds a helper recopies the asset
        // before its first query.
        createDb();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Applies only to handles the helper opens itself; handles from openDatabase go through
        // SQLiteDatabase.openDatabase and skip this callback.
        db.disableWriteAheadLogging();
    }

    public void createDb()
    {
        boolean dbExist = checkDbExist();
        if(dbExist)
        {
            //Delete database old
            context.deleteDatabase(DATABASE_PATH + DATABASE_NAME);
        }

        //Create database
        this.getReadableDatabase();
        // getReadableDatabase above creates the databases directory and an empty file on first
        // run, so FileOutputStream has a place to write; closing first releases that handle before
        // the file is overwritten.
        close();
        this.copyDatabase();
    }

    private boolean checkDbExist()
    {
        return context.getDatabasePath(DATABASE_PATH + DATABASE_NAME).exists();
    }
    private void copyDatabase()
    {
        try{

            InputStream is = context.getAssets().open(DATABASE_NAME);
            OutputStream os = new FileOutputStream(DATABASE_PATH + DATABASE_NAME);

            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of stream, which ends the loop, and only the bytes read are
            // written: a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while ((length = is.read(buffer)) > 0)
            {
                os.write(buffer, 0, length);
            }

            os.flush();
            os.close();
            is.close();

        }catch (IOException e)
        {
            // An IOException is only printed, so the constructor still returns and later queries
            // open whatever file is at the path.
            e.printStackTrace();
        }
    }

    private SQLiteDatabase openDatabase()
    {
        this.db = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME,null,SQLiteDatabase.OPEN_READWRITE);
        return this.db;
    }

    /**
     * Closes the handle from openDatabase and the one obtained through getReadableDatabase.
     */
    @Override
    public void close()
    {
        // db is null until a query has run, so the check lets close work right after
        // getReadableDatabase in createDb.
        if(this.db != null)
        {
            this.db.close();
        }
        super.close();
    }

    /**
     * Left empty because schema and data come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public List<Category> getListCategory(int rootId)
    {
        List<Category> categoryList = new ArrayList<>();
        // An empty column array selects every column, so the indexes below read id, name, image
        // name and root id by table column order.
        String[] columns = new String[] {};
        String selection = "root=?";
        db =  openDatabase();
        String[] selectArgs = new String[] { String.valueOf(rootId) };

        Cursor cursor = db.query(CATEGORY_TABLE, columns, selection, selectArgs, null, null, null);

        // moveToFirst is false on an empty result, so a root id with no categories gives an empty
        // list, not null.
        if(cursor.moveToFirst())
        {
            do{
                Category category = new Category();
                category.setId(cursor.getInt(0));
                category.setCategoryName(cursor.getString(1));
                category.setImageName(cursor.getString(2));
                category.setRootId(cursor.getInt(3));
                categoryList.add(category);
            }while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return categoryList;
    }

    public List<Articles> getListArticles(int categoryId)
    {
        List<Articles> articlesList = new ArrayList<>();
        // The inner joins keep only articles linked to the category through articles_category
        // whose category row exists; an article linked twice to the same category would appear
        // twice.
        String query = "select a.* from " +
                ARTICLES_TABLE + " a inner join " +
                "articles_category ac on ac.articles_id = a.id inner join category c on ac.category_id = c.id " +
                "where ac.category_id = " + categoryId;


        db = openDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Articles articles = new Articles();
                // Columns are read by position from a.*: index 0 as id, 1 as content.
                articles.setId(cursor.getInt(0));
                articles.setContent(cursor.getString(1));
                articlesList.add(articles);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return articlesList;
    }

    public Articles getDetailArticles(int articlesId)
    {
        // Returned even when no row matches, so a missing id yields an Articles holding only its
        // default field values.
        Articles articles = new Articles();
        String[] columns = new String[] {};
        String selection = "id=?";

        db = openDatabase();
        String[] selectionArgs = new String[] { String.valueOf(articlesId) };

        Cursor cursor = db.query(ARTICLES_TABLE, columns, selection, selectionArgs, null, null, null);

        // If several rows matched, each pass overwrites the same object and the last row wins;
        // index 2 is read as the translation.
        if(cursor.moveToFirst()) {
            do {
                articles.setId(cursor.getInt(0));
                articles.setContent(cursor.getString(1));
                articles.setTranslate(cursor.getString(2));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return articles;
    }
}
