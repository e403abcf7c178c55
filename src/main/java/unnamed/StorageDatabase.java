/*
 * Abstract database that declares four DAO getters for subclasses to implement.
 */
package unnamed;

public abstract class StorageDatabase extends EglCore {
    public abstract FirstDao getFirstDao();

    public abstract FourthDao getFourthDao();

    public abstract SecondDao getSecondDao();

    public abstract ThirdDao getThirdDao();
}
