package galvedex;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's tests: each ends as its process would, with nothing kept for the next. */
@RunWith(RobolectricTestRunner.class)
public abstract class GalvedexTest {
    @After
    public void endProcess() throws Exception {
        App.end();
    }
}
