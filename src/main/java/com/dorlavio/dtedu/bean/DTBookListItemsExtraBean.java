/*
 * Lombok supplies the accessors except getApp_size, which turns a missing size into 0; the fields
 * are public, so direct reads skip that.
 */
package com.dorlavio.dtedu.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DTBookListItemsExtraBean {
    public DTBookListItemsExtraApplyTerminalBean apply_terminal;

    public Long app_size; //app包大小

    public Long getApp_size() {
        if (app_size == null) {
            return 0L;
        } else {
            return app_size;
        }
    }
}
