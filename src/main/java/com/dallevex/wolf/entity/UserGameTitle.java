/*
 * The game-title setting parsed into groups of TitlesBean, each pairing a title code with a name
 * and image. UsedTitle is parsed separately from a user's used-items JSON and holds the title,
 * face frame and number plate that user wears.
 */
package com.dallevex.wolf.entity;

import java.util.List;

/**
 * A group of game titles from the global "game title" setting; UsedTitle is the title and frames
 * a user wears (their used-items JSON).
 */
public class UserGameTitle {
    private List<TitlesBean> titles;

    public List<TitlesBean> getTitles() {
        return titles;
    }

    /**
     * All three fields come only from JSON; a title missing from it keeps code 0 and null strings.
     */
    public static class TitlesBean {
        private int code;
        private String name;
        private String img;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }

    public static class UsedTitle {
        private String title;
        private String faceFrame;
        private String numberPlate;

        public String getTitle() {
            return title;
        }

        /**
         * The title is the only worn item a caller can replace after parsing.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getFaceFrame() {
            return faceFrame;
        }

        public String getNumberPlate() {
            return numberPlate;
        }
    }
}
