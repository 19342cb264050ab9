/*
 * Carries an integer count, which reads -1 until setCount is called.
 */
package unnamed;

public class FileCountEvent extends AppEvent {

    private int count = -1;

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
