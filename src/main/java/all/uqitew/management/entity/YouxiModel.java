/*
 * LitePal-persisted record of nine public string fields, including sysId. There is no constructor
 * logic, so every field starts null.
 */
package all.uqitew.management.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String image;
    public String type;
    public String yunyingshang;
    public String renqi;
    public String score;
    public String title;
    public String huamian;
    public String biaoqian;
    public String sysId;
}
