/*
 * Tests BasePresenter through a subclass that is also Releasable and counts its release calls.
 * releaseModel is called twice, and the test then checks that release ran once and that hasModel
 * reports false.
 */
package com.solbelix.framelibrary.avtivity.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import org.junit.Test;

public class BasePresenterTest {
    /**
     * Counts release calls, so the test can see how many times releaseModel reached the Releasable
     * hook.
     */
    private static class CountingPresenter extends BasePresenter implements Releasable {
        int releases;

        CountingPresenter() {
            super(null);
        }

        @Override
        public void release() {
            releases++;
        }
    }

    /** The screen's onDestroy calls releaseModel; a Releasable presenter is released once. */
    @Test
    public void releasablePresenterIsReleasedOnceWithItsScreen() {
        CountingPresenter presenter = new CountingPresenter();
        presenter.releaseModel();
        // This is the duplicate call. The count must stay at 1 after it, so a second releaseModel
        // may not reach release again.
        presenter.releaseModel();
        assertEquals(1, presenter.releases);
        assertFalse(presenter.hasModel());
    }
}
