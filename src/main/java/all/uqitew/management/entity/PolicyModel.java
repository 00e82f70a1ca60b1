/*
 * Minimal response shape with public code and msg fields and a nested Obj carrying only
 * privContent. obj stays null until it is assigned.
 */
package all.uqitew.management.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public static final int SUCCESSCODE = 200;

    public int code;

    public String msg;

    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
