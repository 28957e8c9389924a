/*
 * A unit of work with no result, as DataProvider.runAsync runs it.
 */
package analytics.core;

public interface Task {
    void perform();
}
