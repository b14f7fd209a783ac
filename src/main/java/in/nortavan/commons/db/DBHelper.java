/*
 * Opens the app's SQLite database through one shared SQLiteOpenHelper whose file location, name
 * and version come from static settings passed to the six-argument getInstance. The constructor
 * reads those settings, so that overload must run before any other getInstance call creates the
 * instance. Later calls change the statics but keep the existing instance. Tables are built from
 * the entity class list when the database file is first created, and each database handed out has
 * foreign keys switched on.
 */
package in.nortavan.commons.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.widget.Toast;

import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
	
	private static DBHelper instance ;
	private Context context;

	private static String folder_name;
	private static String db_file_name;
	private static String db_version;
	private static boolean store_db_on_sdCard;
	private static List<Class<?>> schemaToCreate;
	
	private DBHelper(Context context) {
		// With external storage on, folder "app" and file "data.db" give <external
		// dir>/app/data.db; otherwise the bare file name goes to the app's default database
		// location. A non-numeric version string makes Integer.parseInt throw here.
		super(context, (store_db_on_sdCard ? Environment
				.getExternalStorageDirectory() + "/" + folder_name + "/" : "")
				+ db_file_name, null, Integer.parseInt(db_version));
		this.context = context;
	}
	
	public static DBHelper getInstance(Context context){
		if(instance == null){
			instance = new DBHelper(context);
		}
		return instance;
	}
	
	public static DBHelper getInstance(Context context, List<Class<?>> listOfSchames, String db_folder,
			String database_name, String db_current_version, boolean storeOnSDCard) {
		DBHelper.schemaToCreate = listOfSchames;
		DBHelper.folder_name = db_folder;
		DBHelper.db_file_name = database_name;
		DBHelper.db_version = db_current_version;
		DBHelper.store_db_on_sdCard = storeOnSDCard;
		if (instance == null) {
			instance = new DBHelper(context);
		}
		return instance;
	}
	
	@Override
	public SQLiteDatabase getReadableDatabase() {
		SQLiteDatabase db = super.getReadableDatabase();
		
		// Enable foreign key support
		db.execSQL("PRAGMA foreign_keys = ON");
		
		return db;
	}
	
	@Override
	public SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = super.getWritableDatabase();
		
		// Enable foreign key support
		db.execSQL("PRAGMA foreign_keys = ON");
		
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if(schemaToCreate==null){
			Toast.makeText(context, "Schema list is empty. First set the listOfSchemaToCreate of DBUtil", Toast.LENGTH_LONG).show();
			return;
		}
		for (Class<?> schema : schemaToCreate) {
			db.execSQL(DBUtil.getInstance(context).getCreateQuery(context, schema));
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
