/*
 * Holds a counter that starts at 1, paired with the instance's creation time.
 */
package com.dallevex.wolf.entity;

import java.util.Date;

public class AdDateCountBean {

    public int count = 1;

    public Date date = new Date();
}
