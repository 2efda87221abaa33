/*
 * Opens the message database lazily, once, and hands out the same greenDAO session every time.
 * getInstance is synchronized so that two threads can't open it twice.
 */
package db;

import android.content.Context;

import com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao.MessageDaoMaster;
import com.dalribex.multiuseryu2le.mvp.ui.sqllite.dao.MessageDaoSession;

/** The app's one greenDAO session of the local message database, opened on first use. */
public final class DaoManager {
    private static final String DB_NAME = "message.db";
    private static DaoManager instance;

    private final MessageDaoSession daoSession;

    private DaoManager(Context context) {
        // The application context is used so the singleton holds no activity. The context passed
        // on later calls is ignored.
        daoSession = MessageDaoMaster.openSession(context.getApplicationContext(), DB_NAME);
    }

    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new DaoManager(context);
        }
        return instance;
    }

    public MessageDaoSession getDaoSession() {
        return daoSession;
    }
}
