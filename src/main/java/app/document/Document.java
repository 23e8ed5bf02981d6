/*
 * Holds one document with the same shape as Chapter: a Meta, a Header, a Source and a list of
 * Record rows, each row holding twenty-seven string slots. All fields are public and the accessors
 * only read or write them, with no validation and no copying of the list. Unlike Chapter.Item and
 * Summary.Detail, every Record slot starts as an empty string, so an unset slot reads as "" rather
 * than null, although a setter can still store null.
 */
package app.document;

import common.Header;
import common.Source;
import meta.Meta;

import java.util.List;

public class Document
{
    public Meta meta;
    public Header header;
    /**
     * Starts null on a new Document; only setRecords or direct assignment gives it a list.
     */
    public List<Record> records;
    public Source source;

    /**
     * Leaves meta, header, records and source null; only the Record slots carry defaults.
     */
    public Document()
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

    public List<Record> getRecords()
    {
        // Returns the stored list itself, so changes made through the result change this
        // document's records.
        return records;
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

    public void setRecords(List<Record> records)
    {
        // Stores the caller's list reference without copying it; a null argument is stored as is.
        this.records = records;
    }

    public void setSource(Source source)
    {
        this.source = source;
    }

    /**
     * One row of twenty-seven string slots, static so it can be created on its own and then added
     * to a document's list.
     */
    public static class Record
    {
        /**
         * The "" initialiser means a fresh record can be read without a null check: for example
         * new Record().getSlot01().length() is 0, and getSlot01().equals("") is true.
         */
        public String slot01 = "";
        public String slot02 = "";
        public String slot03 = "";
        public String slot04 = "";
        public String slot05 = "";
        public String slot06 = "";
        public String slot07 = "";
        public String slot08 = "";
        public String slot09 = "";
        public String slot10 = "";
        public String slot11 = "";
        public String slot12 = "";
        public String slot13 = "";
        public String slot14 = "";
        public String slot15 = "";
        public String slot16 = "";
        public String slot17 = "";
        public String slot18 = "";
        public String slot19 = "";
        public String slot20 = "";
        public String slot21 = "";
        public String slot22 = "";
        public String slot23 = "";
        public String slot24 = "";
        public String slot25 = "";
        public String slot26 = "";
        /**
         * All twenty-seven slots share the "" default; a new slot needs the same initialiser to
         * keep the rule that unset slots are empty, not null.
         */
        public String slot27 = "";

        public String getSlot01()
        {
            // Returns the current value, which stays "" until a setter or direct assignment
            // replaces it.
            return slot01;
        }

        public String getSlot02()
        {
            return slot02;
        }

        public String getSlot03()
        {
            return slot03;
        }

        public String getSlot04()
        {
            return slot04;
        }

        public String getSlot05()
        {
            return slot05;
        }

        public String getSlot06()
        {
            return slot06;
        }

        public String getSlot07()
        {
            return slot07;
        }

        public String getSlot08()
        {
            return slot08;
        }

        public String getSlot09()
        {
            return slot09;
        }

        public String getSlot10()
        {
            return slot10;
        }

        public String getSlot11()
        {
            return slot11;
        }

        public String getSlot12()
        {
            return slot12;
        }

        public String getSlot13()
        {
            return slot13;
        }

        public String getSlot14()
        {
            return slot14;
        }

        public String getSlot15()
        {
            return slot15;
        }

        public String getSlot16()
        {
            return slot16;
        }

        public String getSlot17()
        {
            return slot17;
        }

        public String getSlot18()
        {
            return slot18;
        }

        public String getSlot19()
        {
            return slot19;
        }

        public String getSlot20()
        {
            return slot20;
        }

        public String getSlot21()
        {
            return slot21;
        }

        public String getSlot22()
        {
            return slot22;
        }

        public String getSlot23()
        {
            return slot23;
        }

        public String getSlot24()
        {
            return slot24;
        }

        public String getSlot25()
        {
            return slot25;
        }

        public String getSlot26()
        {
            return slot26;
        }

        public String getSlot27()
        {
            // The last slot follows the same rule as the first: empty until set.
            return slot27;
        }

        /**
         * Accepts null with no check, which replaces the "" default and puts null back into that
         * slot for later readers.
         */
        public void setSlot01(String slot01)
        {
            this.slot01 = slot01;
        }

        public void setSlot02(String slot02)
        {
            this.slot02 = slot02;
        }

        public void setSlot03(String slot03)
        {
            this.slot03 = slot03;
        }

        public void setSlot04(String slot04)
        {
            this.slot04 = slot04;
        }

        public void setSlot05(String slot05)
        {
            this.slot05 = slot05;
        }

        public void setSlot06(String slot06)
        {
            this.slot06 = slot06;
        }

        public void setSlot07(String slot07)
        {
            this.slot07 = slot07;
        }

        public void setSlot08(String slot08)
        {
            this.slot08 = slot08;
        }

        public void setSlot09(String slot09)
        {
            this.slot09 = slot09;
        }

        public void setSlot10(String slot10)
        {
            this.slot10 = slot10;
        }

        public void setSlot11(String slot11)
        {
            this.slot11 = slot11;
        }

        public void setSlot12(String slot12)
        {
            this.slot12 = slot12;
        }

        public void setSlot13(String slot13)
        {
            this.slot13 = slot13;
        }

        public void setSlot14(String slot14)
        {
            this.slot14 = slot14;
        }

        public void setSlot15(String slot15)
        {
            this.slot15 = slot15;
        }

        public void setSlot16(String slot16)
        {
            this.slot16 = slot16;
        }

        public void setSlot17(String slot17)
        {
            this.slot17 = slot17;
        }

        public void setSlot18(String slot18)
        {
            this.slot18 = slot18;
        }

        public void setSlot19(String slot19)
        {
            this.slot19 = slot19;
        }

        public void setSlot20(String slot20)
        {
            this.slot20 = slot20;
        }

        public void setSlot21(String slot21)
        {
            this.slot21 = slot21;
        }

        public void setSlot22(String slot22)
        {
            this.slot22 = slot22;
        }

        public void setSlot23(String slot23)
        {
            this.slot23 = slot23;
        }

        public void setSlot24(String slot24)
        {
            this.slot24 = slot24;
        }

        public void setSlot25(String slot25)
        {
            this.slot25 = slot25;
        }

        public void setSlot26(String slot26)
        {
            this.slot26 = slot26;
        }

        public void setSlot27(String slot27)
        {
            // Like the other slot setters, it stores the argument as given, without trimming or
            // checking it.
            this.slot27 = slot27;
        }

    }
}
