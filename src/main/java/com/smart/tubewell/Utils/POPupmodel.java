/*
 * Holds one schedule entry's on time string, read and replaced through its getter and setter.
 */
package com.smart.tubewell.Utils;

public class POPupmodel {

    private String on_time;

    public POPupmodel(String on_time) {
        this.on_time = on_time;
    }
    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }


}
