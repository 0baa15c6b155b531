/*
 * Team-profile response whose eagerly created LawyerTeamResult keeps its data in private fields.
 * Those fields are reached only through getters and setters named differently from the fields they
 * touch. For example, getLawyerFirm reads teamCompanyName and getOrderReceive reads
 * teamOrderQuantities.
 */
package cn.solriren.lawyer.model.response;

import cn.android_mobile.core.net.http.ServiceResponse;

/**
 * 律师团队
 */
public class LawyerTeamResponse extends BaseResponse{

    public LawyerTeamResult result;

    public LawyerTeamResponse(){
        result = new LawyerTeamResult();
    }
    public class LawyerTeamResult extends ServiceResponse{

        private String teamName;

        private String teamCompanyName;

        private String teamIntroduction;

        private String teamHeadPhoto;

        private String teamOrderQuantities;

        private String teamEvaluates;

        /**
         * Star level stored as a float, 0.0 until setScore assigns it.
         */
        private float teamStarLevel;

        private String year;


        public LawyerTeamResult() {
            super();
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /**
         * Reads teamCompanyName, the same field that setLawyerFirm writes.
         */
        public String getLawyerFirm() {
            return teamCompanyName;
        }

        public void setLawyerFirm(String lawyerFirm) {
            this.teamCompanyName = lawyerFirm;
        }

        /**
         * This pair reads and writes teamHeadPhoto.
         */
        public String getHeadUrl() {
            return teamHeadPhoto;
        }

        public void setHeadUrl(String headUrl) {
            this.teamHeadPhoto = headUrl;
        }

        /**
         * Reads teamIntroduction, which setIntruduce stores.
         */
        public String getIntruduce() {
            return teamIntroduction;
        }

        public void setIntruduce(String intruduce) {
            this.teamIntroduction = intruduce;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * Reads teamOrderQuantities, which setOrderReceive writes.
         */
        public String getOrderReceive() {
            return teamOrderQuantities;
        }

        public void setOrderReceive(String orderReceive) {
            this.teamOrderQuantities = orderReceive;
        }

        /**
         * Reads teamEvaluates, which setEvaluate writes.
         */
        public String getEvaluate() {
            return teamEvaluates;
        }

        public void setEvaluate(String evaluate) {
            this.teamEvaluates = evaluate;
        }

        public float getScore() {
            return teamStarLevel;
        }

        public void setScore(float score) {
            this.teamStarLevel = score;
        }
    }

}
