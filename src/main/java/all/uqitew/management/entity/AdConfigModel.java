/*
 * Holds a response with a status code, a message, a string-to-string map and two int flags.
 * Setters fill it and getters read it back, with no checks and no link between the fields.
 */
package all.uqitew.management.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * The code field starts at 0, which equals ERRORCODE, until setCode assigns another value.
     */
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;

    private int code;

    private int vacation;
    private int closeAd;
    private String msg;
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
