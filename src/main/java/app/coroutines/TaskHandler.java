/*
 * Callback contract receiving a task together with an integer position.
 */
package app.coroutines;

import dispatch.Task;

public interface TaskHandler {
    void handle(Task task, int index);
}
