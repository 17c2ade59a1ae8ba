package workout.fitness.weightlossapp.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the database bundled in the assets where Room opens it. A copy that is already there is
 * kept, because it holds the saved history.
 */
public class DatabaseCopier {
    private static final String DATABASE_NAME = "database.db";
    private Context mContext;

    public DatabaseCopier(Context context) {
        mContext = context;
    }

    public void copyAttachedDatabase() {
        File dbPath = mContext.getDatabasePath(DATABASE_NAME);
        if (dbPath.exists()) {
            return;
        }
        dbPath.getParentFile().mkdirs();
        try (InputStream input = mContext.getAssets().open(DATABASE_NAME);
             OutputStream output = new FileOutputStream(dbPath)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A partial copy would be kept on the next start, so it is removed.
            dbPath.delete();
            throw new IllegalStateException("Cannot copy " + DATABASE_NAME, e);
        }
    }
}
