package app.attributes;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quasarix.otoreport.library.BalanceInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The member's session, kept in the user table of the app's database. Every open screen sees a
 * change of the row.
 */
public class SessionViewModel extends AndroidViewModel {
    private static final List<SessionViewModel> OPEN = new CopyOnWriteArrayList<>();

    private final Database database;
    private final MutableLiveData<BalanceInfo> user = new MutableLiveData<>();

    public SessionViewModel(Application application) {
        super(application);
        database = new Database(application);
        user.setValue(read());
        OPEN.add(this);
    }

    public LiveData<BalanceInfo> getUser() {
        return user;
    }

    /**
     * Runs the column assignments (such as "saldo='10'") on the row with that id, then shows the
     * row again on every open screen.
     */
    public void update(String table, String columns, String id) {
        database.getWritableDatabase().execSQL("UPDATE " + table + " SET " + columns + " WHERE id = ?", new Object[]{id});
        refreshAll();
    }

    /**
     * Ends the session: the user row is deleted.
     */
    public void clear() {
        database.getWritableDatabase().delete("user", null, null);
        user.setValue(new BalanceInfo());
        refreshAll();
    }

    private void refreshAll() {
        for (SessionViewModel model : OPEN) {
            model.user.postValue(model.read());
        }
    }

    private BalanceInfo read() {
        try (Cursor row = database.getReadableDatabase().rawQuery(
                "SELECT idmember, menu, nama, saldo, komisi, poin, flashnews, nomor, password FROM user ORDER BY id LIMIT 1", null)) {
            if (!row.moveToFirst()) {
                return new BalanceInfo();
            }
            String[] values = new String[9];
            for (int i = 0; i < values.length; i++) {
                values[i] = row.isNull(i) ? "" : row.getString(i);
            }
            return new BalanceInfo(values[0], values[1], values[2], values[3], values[4], values[5],
                    values[6], values[7], values[8]);
        }
    }

    @Override
    protected void onCleared() {
        OPEN.remove(this);
        database.close();
    }

    /**
     * The app's database: one user row for the member that is logged in.
     */
    public static class Database extends SQLiteOpenHelper {
        public Database(Context context) {
            super(context, "otoreport.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, idmember TEXT, nomor TEXT, password TEXT, nama TEXT,"
                    + " saldo TEXT, komisi TEXT, poin TEXT, level TEXT, flashnews TEXT, menu TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
