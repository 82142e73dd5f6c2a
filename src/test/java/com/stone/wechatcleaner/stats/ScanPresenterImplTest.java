/*
 * Checks ScanPresenterImpl.ageGroup at every edge between its thirteen groups and at both ends.
 */
package com.stone.wechatcleaner.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The age edges of the thirteen date groups, from just now to long ago.
 */
public class ScanPresenterImplTest {

    private static final long HOUR = 3600 * 1000L;
    private static final long DAY = 24 * HOUR;

    @Test
    public void eachAgeLandsInTheGroupWhoseEdgeItHasReached() {
        // Lower edges of groups 1 to 12; group 0 starts at zero.
        long[] edges = {HOUR, 2 * HOUR, 4 * HOUR, 8 * HOUR, 16 * HOUR, DAY, 2 * DAY, 3 * DAY,
                7 * DAY, 15 * DAY, 30 * DAY, 60 * DAY};
        for (int group = 1; group <= edges.length; group++) {
            // One millisecond short of an edge stays in the group below: 1 hour minus 1 ms is
            // group 0, 1 hour is group 1.
            assertEquals(group - 1, ScanPresenterImpl.ageGroup(edges[group - 1] - 1));
            assertEquals(group, ScanPresenterImpl.ageGroup(edges[group - 1]));
        }
        assertEquals(0, ScanPresenterImpl.ageGroup(-HOUR));
        assertEquals(12, ScanPresenterImpl.ageGroup(400 * DAY));
    }
}
