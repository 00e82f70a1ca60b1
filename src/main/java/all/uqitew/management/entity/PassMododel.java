/*
 * LitePal-persisted record of public fields: a Long id and five strings.
 */
package all.uqitew.management.entity;

import org.litepal.crud.LitePalSupport;

public class PassMododel extends LitePalSupport {
    public Long id;
    public String title;
    public String zh;
    public String pass;
    public String img;
    public String type;
}
