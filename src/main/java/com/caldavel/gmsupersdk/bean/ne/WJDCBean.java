/*
 * Filled by Gson from the questionnaire answer, and field names must match its JSON keys. status
 * is the one field the client can change after reading.
 */
package com.caldavel.gmsupersdk.bean.ne;

import java.util.List;

/** The questionnaire: status 0 while the player has a step to answer, 1 once all are submitted. */
public class WJDCBean {
    private int status;
    private int steps;
    private String title;
    private String questionContent;
    private String contents;
    private String rules;
    /**
     * Each question's chose stays null as read unless the JSON holds it, until
     * WJDCQuestionBean.refresh gives it an empty list.
     */
    private List<WJDCQuestionBean> list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSteps() {
        return steps;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getContents() {
        return contents;
    }

    public String getRules() {
        return rules;
    }

    public List<WJDCQuestionBean> getList() {
        return list;
    }
}
