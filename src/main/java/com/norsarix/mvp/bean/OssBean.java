/*
 * Wraps the reply that holds everything an upload needs in one DataDTO: a key id, a key secret and
 * a security token, plus the endpoint, bucket and callback address. All six values are strings
 * passed through the setters unchanged. data stays null until set, so check it before reading any
 * credential.
 */
package com.norsarix.mvp.bean;

/**
 * Aliyun OSS upload credentials (OssRequest).
 */
public class OssBean extends BaseEntity {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Temporary credentials, the endpoint and bucket to upload to, and the upload callback.
     */
    public static class DataDTO {

        private String accessKeyId;
        private String accessKeySecret;
        /**
         * Forms one set with accessKeyId and accessKeySecret, so replace all three together when
         * new credentials arrive; mixing old and new parts leaves a set that does not match.
         */
        private String securityToken;
        private String endpoint;
        private String bucketName;
        /**
         * Stored as text with no check that it is a well-formed address.
         */
        private String callbackUrl;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getBucketName() {
            return bucketName;
        }

        public void setBucketName(String bucketName) {
            this.bucketName = bucketName;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public void setCallbackUrl(String callbackUrl) {
            this.callbackUrl = callbackUrl;
        }
    }
}
