package com.brirafen.admin.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** JD multi-package numbers split so that part0 + i + part1 + part2 + part3 names package i. */
public class JdExpressNoUtilsTest {

    @Test
    public void splitsIndexAndCount() {
        assertArrayEquals(new String[]{"JDVA00001-", "-", "3", "-"},
                JdExpressNoUtils.splitJdExpressNo("JDVA00001-1-3-"));
        assertArrayEquals(new String[]{"JDVA00001-", "-", "12", null},
                JdExpressNoUtils.splitJdExpressNo("JDVA00001-2-12"));
    }

    @Test
    public void singleNumbersDoNotSplit() {
        assertNull(JdExpressNoUtils.splitJdExpressNo("JDVA00001"));
        assertNull(JdExpressNoUtils.splitJdExpressNo(null));
    }
}
