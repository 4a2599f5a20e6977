package com.soldevex.mhatsapp.amillionstatuses;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the statuses database, which is built from assets/statuses.sql the first time only.
 */
public class DataAdapter {
	private final SQLiteOpenHelper mDbHelper;
	private SQLiteDatabase mDb;

	public DataAdapter(final Context context) {
		mDbHelper = new SQLiteOpenHelper(context, "statuses.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Each line of the asset is one SQL statement.
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(
						context.getAssets().open("statuses.sql"), "UTF-8"))) {
					String line;
					while ((line = reader.readLine()) != null) {
						if (!line.trim().isEmpty()) {
							db.execSQL(line);
						}
					}
				} catch (IOException e) {
					throw new RuntimeException("Cannot read statuses.sql", e);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void createDatabase() {
		mDbHelper.getWritableDatabase();
	}

	public void open() {
		mDb = mDbHelper.getReadableDatabase();
	}

	/** The rows of one category (tag without '#'): _id, category, status. */
	public Cursor getStatuses(String tag) {
		return mDb.rawQuery("SELECT _id, category, status FROM statuses WHERE category = ? ORDER BY _id",
				new String[] {tag});
	}

	public void close() {
		mDbHelper.close();
	}
}
