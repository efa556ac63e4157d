/*
 * Request body for one questionnaire step, built with setters and serialized by Gson, so each
 * field name becomes a JSON key. Gson omits null fields by default, so only the answers field that
 * was set for the step is sent, next to steps. Fields never set, such as an unset playerId, are
 * left out as well.
 */
package com.caldavel.gmsupersdk.bean.ne;

/** A submitted questionnaire step: the answers of step 1, 2 or 3 go in answers, answers2 or answers3. */
public class WJDCSubmitBean {
    private int steps;
    private String playerId;
    private String roleId;
    private String roleName;
    private String superUserId;
    private String gameId;
    private String platformId;
    private String serviceId;
    private String answers;
    private String answers2;
    private String answers3;

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSuperUserId(String superUserId) {
        this.superUserId = superUserId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setAnswers2(String answers2) {
        this.answers2 = answers2;
    }

    public void setAnswers3(String answers3) {
        this.answers3 = answers3;
    }
}
