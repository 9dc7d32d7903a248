package com.smart.tubewell;

/**
 * One tubewell row: its title and location, the state and operation codes that pick its icon,
 * dot and label, and its start and end time ("Null" when not given).
 */
public class ListItem {

    private String title;
    private String location;
    private String tube_state;
    private String tube_operation;
    private String start_time;
    private String end_time;

    public ListItem(String title, String location, String tube_state, String tube_operation, String start_time, String end_time) {
        this.title = title;
        this.location = location;
        this.tube_state = tube_state;
        this.tube_operation = tube_operation;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getTube_state() {
        return tube_state;
    }

    public String getTube_operation() {
        return tube_operation;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
