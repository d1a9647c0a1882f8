package util.storage.db;

/** Provides access to database (preferences) related functionality. */
public final class DatabaseProvider {

    /**
     * The database (preferences) instance.
     */
    private static ContentStore database;

    /**
     * Retrieves the {@link ContentStore database}.
     */
    public static ContentStore getDatabase() {
        return database;
    }

    static {
        database = new ContentStoreImpl();
    }
}
