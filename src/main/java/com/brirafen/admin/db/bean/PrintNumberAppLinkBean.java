/*
 * Holds a list of PrintNumberBean entries, each with an int ID, a template size text, a link text
 * and a default flag. The entry type is a non-static inner class, so each entry keeps a reference
 * to an enclosing PrintNumberAppLinkBean. Outside code must create an entry as outer.new
 * PrintNumberBean().
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class PrintNumberAppLinkBean {
    /**
     * ID : 0
     * TemplateSize : 100*60mm
     * PrintNumberLink : https://files.example/templates/template.cfg
     * IsDefault : true
     */

    private List<PrintNumberBean> PrintNumberAppLink;

    public List<PrintNumberBean> getPrintNumberAppLink() {
        return PrintNumberAppLink;
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public void setPrintNumberAppLink(List<PrintNumberBean> PrintNumberAppLink) {
        this.PrintNumberAppLink = PrintNumberAppLink;
    }

    public class PrintNumberBean{
        private int ID;
        private String TemplateSize;
        private String PrintNumberLink;
        /**
         * Accessed through isDefault and setDefault. Nothing here limits the list to one entry
         * with this flag set.
         */
        private boolean IsDefault;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTemplateSize() {
            return TemplateSize;
        }

        public void setTemplateSize(String TemplateSize) {
            this.TemplateSize = TemplateSize;
        }

        public String getPrintNumberLink() {
            return PrintNumberLink;
        }

        public void setPrintNumberLink(String PrintNumberLink) {
            this.PrintNumberLink = PrintNumberLink;
        }

        public boolean isDefault() {
            return IsDefault;
        }

        public void setDefault(boolean aDefault) {
            IsDefault = aDefault;
        }
    }

}
