/*
 * Payload-free response envelope that JsonConvert reads when the target is ResponseBean<Void>,
 * then converts to a ResponseBean.
 */
package com.bz.yilianlife.callbck;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String message;
    public boolean success;
    public long timestamp;

    /**
     * Copies the four envelope fields into a raw ResponseBean and leaves its result null.
     */
    public ResponseBean toResponseBean() {
        ResponseBean response = new ResponseBean();
        response.success = this.success;
        response.message = this.message;
        response.code = this.code;
        response.timestamp = this.timestamp;
        return response;
    }


}
