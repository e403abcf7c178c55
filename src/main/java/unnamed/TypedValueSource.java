/*
 * Declares access to a target, an enabled flag and an integer count.
 */
package unnamed;

public interface TypedValueSource {

    // 获取目标对象
    FilterTarget getTarget();

    boolean isEnabled();

    // 返回整数值
    int getCount();
}
