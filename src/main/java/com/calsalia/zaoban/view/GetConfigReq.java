package com.calsalia.zaoban.view;

/**
 * Option list of a picker: only its entry type is in use.
 */
public class GetConfigReq {

    public static class DatasBean {
        private String ID;
        private String CategoryName;
        private String State;

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setCategoryName(String categoryName) {
            CategoryName = categoryName;
        }

        public void setState(String state) {
            State = state;
        }
    }
}
