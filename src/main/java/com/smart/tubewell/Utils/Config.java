package com.smart.tubewell.Utils;

/**
 * Service endpoints. Each one is BASEURL plus a script name, so changing BASEURL moves every
 * endpoint together.
 */
public class Config {
    /**
     * Ends with "/" because the constants below append bare file names. The system property
     * tubewell.baseurl sets it, so one value moves every endpoint to another server.
     */
    public static final String BASEURL = System.getProperty("tubewell.baseurl", "https://dev.service-host.example/smartubewell/appservices/");
    public static final String TUBE_FREZZE = BASEURL + "tubewell_freeze.php";
    public static final String Add_Schedule = BASEURL + "add_tubewell_sch.php";
    public static final String Tube_Wells = BASEURL + "tubewell_list.php";
    public static final String Timings = BASEURL + "tubewell_sch.php";
    public static final String Schedule_list = BASEURL + "schedule_listing.php";
    public static final String SEND_DATA = BASEURL + "tubewell_action.php";
    public static final String Login = BASEURL + "appuser_login.php";
    public static final String Delete_Schedule = BASEURL + "schedule_del.php";
}
