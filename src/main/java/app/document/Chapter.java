/*
 * Holds one chapter as a plain mutable bean: a Meta, a Header, a Source and a list of Item rows,
 * each row carrying fourteen string parts. Every field is public and every getter and setter only
 * reads or writes it, so direct field access and the accessors behave the same. Nothing is
 * validated or copied, and a new Chapter starts with all four references null.
 */
package app.document;

import common.Header;
import common.Source;
import meta.Meta;

import java.util.List;

public class Chapter
{
    public Meta meta;
    public Header header;
    /**
     * Starts null, not empty, so code that loops over getItems() on a fresh Chapter has to check
     * for null first.
     */
    public List<Item> items;
    public Source source;

    /**
     * Sets nothing, which leaves meta, header, items and source null until a setter or direct
     * assignment fills them.
     */
    public Chapter()
    {
    }

    public Header getHeader()
    {
        return header;
    }

    public Meta getMeta()
    {
        return meta;
    }

    public List<Item> getItems()
    {
        // Hands back the stored list itself, so adding or removing entries through the result
        // changes this chapter's items.
        return items;
    }

    public Source getSource()
    {
        return source;
    }

    public void setHeader(Header header)
    {
        this.header = header;
    }

    public void setMeta(Meta meta)
    {
        this.meta = meta;
    }

    public void setItems(List<Item> items)
    {
        // Keeps the caller's list reference as given, so later edits the caller makes to that list
        // appear here; null is accepted and stored.
        this.items = items;
    }

    public void setSource(Source source)
    {
        this.source = source;
    }

    /**
     * One row of fourteen string parts, declared static so it can be built without a Chapter
     * instance; every part starts null.
     */
    public static class Item
    {
        public String part01;
        public String part02;
        public String part03;
        public String part04;
        public String part05;
        public String part06;
        public String part07;
        public String part08;
        public String part09;
        public String part10;
        public String part11;
        public String part12;
        public String part13;
        public String part14;

        public String getPart01()
        {
            return part01;
        }

        public String getPart02()
        {
            return part02;
        }

        public String getPart03()
        {
            return part03;
        }

        public String getPart04()
        {
            return part04;
        }

        public String getPart05()
        {
            return part05;
        }

        public String getPart06()
        {
            return part06;
        }

        public String getPart07()
        {
            return part07;
        }

        public String getPart08()
        {
            return part08;
        }

        public String getPart09()
        {
            return part09;
        }

        public String getPart10()
        {
            return part10;
        }

        public String getPart11()
        {
            return part11;
        }

        public String getPart12()
        {
            return part12;
        }

        public String getPart13()
        {
            return part13;
        }

        public String getPart14()
        {
            return part14;
        }

        /**
         * Like every part setter here, it overwrites with no check, so null or an empty string is
         * stored unchanged.
         */
        public void setPart01(String part01)
        {
            this.part01 = part01;
        }

        public void setPart02(String part02)
        {
            this.part02 = part02;
        }

        public void setPart03(String part03)
        {
            this.part03 = part03;
        }

        public void setPart04(String part04)
        {
            this.part04 = part04;
        }

        public void setPart05(String part05)
        {
            this.part05 = part05;
        }

        public void setPart06(String part06)
        {
            this.part06 = part06;
        }

        public void setPart07(String part07)
        {
            this.part07 = part07;
        }

        public void setPart08(String part08)
        {
            this.part08 = part08;
        }

        public void setPart09(String part09)
        {
            this.part09 = part09;
        }

        public void setPart10(String part10)
        {
            this.part10 = part10;
        }

        public void setPart11(String part11)
        {
            this.part11 = part11;
        }

        public void setPart12(String part12)
        {
            this.part12 = part12;
        }

        public void setPart13(String part13)
        {
            this.part13 = part13;
        }

        public void setPart14(String part14)
        {
            this.part14 = part14;
        }

    }
}
