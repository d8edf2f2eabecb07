/*
 * Holds five endpoint URLs: service and test service, OCPC and test OCPC, and an area lookup URL.
 * A direct new UrlManager() gets the field defaults. builder() starts from the same defaults, lets
 * any with method replace one, and build() copies all five into a new manager.
 */
package com.solnero.sensors;

/*
* 更新地址管理类
* 只要用到网络请求的地址，都放到这类
* */
public class UrlManager {

     private String serviceTestUrl = "https://tj.analytics.example/sa?project=my_project";
     private String serviceUrl = "https://tj.analytics.example/sa?project=app_project";

    private String ocpcTestUrl = "https://ocpc-test.example";
    private String ocpcUrl = "https://ocpc.example";

    private  String areaUrl ="https://area.example/api/location_and_time";

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getServiceTestUrl() {
        return serviceTestUrl;
    }

    public String getOcpcUrl() {
        return ocpcUrl;
    }

    public String getOcpcTestUrl() {
        return ocpcTestUrl;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * The builder repeats the outer class's defaults, so a changed default must be edited in both
     * places or direct construction and built instances will disagree.
     */
    public final static class Builder {
        private String serviceTestUrl = "https://tj.analytics.example/sa?project=my_project";
        private String serviceUrl = "https://tj.analytics.example/sa?project=app_project";

        private String ocpcTestUrl = "https://ocpc-test.example";
        private String ocpcUrl = "https://ocpc.example";

        private  String areaUrl ="https://area.example/api/location_and_time";
        private  Builder(){

        }

        public Builder withServiceTestUrl (String serviceTestUrl){
            this.serviceTestUrl =serviceTestUrl;
            return  this;
        }

        public Builder withServiceUrl(String serviceUrl){
            this.serviceUrl = serviceUrl;
            return  this;
        }

        public Builder withOcpcTestUrl (String ocpcTestUrl){
            this.ocpcTestUrl =ocpcTestUrl;
            return  this;
        }

        public Builder withOcpcUrl(String ocpcUrl){
            this.ocpcUrl = ocpcUrl;
            return  this;
        }

        public Builder withAreaUrl (String areaUrl){
            this.areaUrl = areaUrl;
            return  this;
        }

        /**
         * Copies values rather than sharing the builder, so one builder can produce several
         * independent managers, each taking the values set at the time of its build call.
         */
        public UrlManager build(){
            UrlManager urlManager = new UrlManager();
            urlManager.areaUrl = this.areaUrl;
            urlManager.serviceTestUrl = this.serviceTestUrl;
            urlManager.serviceUrl = this.serviceUrl;
            urlManager.ocpcTestUrl = this.ocpcTestUrl;
            urlManager.ocpcUrl = this.ocpcUrl;
            return  urlManager;
        }

    }


}
