/*
 * One question's answer for submission, serialized by Gson: the question id as a string and its
 * chosen answers.
 */
package com.caldavel.gmsupersdk.bean.ne;

import java.util.List;

public class WJDCSubmitQuestionBean {
    private String questionId;
    private List<String> answer;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
