/*
 * Holds one summary: a Meta, a Header, a Source and a single Detail object instead of a list,
 * where Detail carries fifteen string notes. Every field is public and each accessor only reads or
 * writes it, so direct access and the accessors behave the same. A new Summary starts with all
 * four references null, and each note starts null until set.
 */
package app.document;

import common.Header;
import common.Source;
import meta.Meta;

public class Summary
{
    public Meta meta;
    /**
     * A single object, not a list, so a summary holds exactly one set of notes; it is null until
     * set.
     */
    public Detail detail;
    public Header header;
    public Source source;

    /**
     * Leaves meta, detail, header and source null.
     */
    public Summary()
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

    public Detail getDetail()
    {
        // Returns the stored Detail itself, so setting notes on the result changes this summary.
        return detail;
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

    public void setDetail(Detail detail)
    {
        // Keeps the given reference without copying it; null is accepted.
        this.detail = detail;
    }

    public void setSource(Source source)
    {
        this.source = source;
    }

    /**
     * Fifteen string notes, static so a Detail can be built first and then attached with
     * setDetail.
     */
    public static class Detail
    {
        public String note01;
        public String note02;
        public String note03;
        public String note04;
        public String note05;
        public String note06;
        public String note07;
        public String note08;
        public String note09;
        public String note10;
        public String note11;
        public String note12;
        public String note13;
        public String note14;
        /**
         * Each note is null by default, unlike the empty-string slots of Document.Record.
         */
        public String note15;

        public String getNote01()
        {
            return note01;
        }

        public String getNote02()
        {
            return note02;
        }

        public String getNote03()
        {
            return note03;
        }

        public String getNote04()
        {
            return note04;
        }

        public String getNote05()
        {
            return note05;
        }

        public String getNote06()
        {
            return note06;
        }

        public String getNote07()
        {
            return note07;
        }

        public String getNote08()
        {
            return note08;
        }

        public String getNote09()
        {
            return note09;
        }

        public String getNote10()
        {
            return note10;
        }

        public String getNote11()
        {
            return note11;
        }

        public String getNote12()
        {
            return note12;
        }

        public String getNote13()
        {
            return note13;
        }

        public String getNote14()
        {
            return note14;
        }

        public String getNote15()
        {
            return note15;
        }

        /**
         * Overwrites with no check, so null or an empty string is stored unchanged; the other note
         * setters behave the same way.
         */
        public void setNote01(String note01)
        {
            this.note01 = note01;
        }

        public void setNote02(String note02)
        {
            this.note02 = note02;
        }

        public void setNote03(String note03)
        {
            this.note03 = note03;
        }

        public void setNote04(String note04)
        {
            this.note04 = note04;
        }

        public void setNote05(String note05)
        {
            this.note05 = note05;
        }

        public void setNote06(String note06)
        {
            this.note06 = note06;
        }

        public void setNote07(String note07)
        {
            this.note07 = note07;
        }

        public void setNote08(String note08)
        {
            this.note08 = note08;
        }

        public void setNote09(String note09)
        {
            this.note09 = note09;
        }

        public void setNote10(String note10)
        {
            this.note10 = note10;
        }

        public void setNote11(String note11)
        {
            this.note11 = note11;
        }

        public void setNote12(String note12)
        {
            this.note12 = note12;
        }

        public void setNote13(String note13)
        {
            this.note13 = note13;
        }

        public void setNote14(String note14)
        {
            this.note14 = note14;
        }

        public void setNote15(String note15)
        {
            this.note15 = note15;
        }

    }
}
