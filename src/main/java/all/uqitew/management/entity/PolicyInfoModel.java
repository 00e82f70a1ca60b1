/*
 * Wraps a status code, a message and a nested PolicyInfoObjModel. msg and obj start non-null, so
 * the getters return usable defaults before any setter runs.
 */
package all.uqitew.management.entity;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    public String toString() {
        // Embeds obj through its own toString, which prints only pageUrl.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
