package in.nortavan;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.nortavan.mobycy.MobycyApplication;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
    @Test
    public void applicationStarts() {
        assertNotNull(MobycyApplication.getInstance());
    }
}
