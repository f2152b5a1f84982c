package com.norsarix.mvp.bean;

import java.util.List;

/**
 * The reasons an after-sales request can give (ApplyAfterSalesReasonsRequest).
 */
public class AfterSalesReasonsEntity extends BaseEntity {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One reason.
     */
    public static class DataDTO {

        private String applyReasonId;
        private String applyReasonName;

        public String getApplyReasonId() {
            return applyReasonId;
        }

        public void setApplyReasonId(String applyReasonId) {
            this.applyReasonId = applyReasonId;
        }

        public String getApplyReasonName() {
            return applyReasonName;
        }

        public void setApplyReasonName(String applyReasonName) {
            this.applyReasonName = applyReasonName;
        }
    }
}
