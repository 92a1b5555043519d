/*
 * Wraps an API answer as code, msg and data: success sets 200, "success" and the data, while error
 * sets 500 and the message and leaves data null.
 */
package cn.galvelia.generator.utils;

import lombok.Data;

/**
 * 接口统一返回结果
 */
@Data
public class Result<T> {
    private Integer code;
    private String msg;
    private T data;

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setCode(200);
        result.setMsg("success");
        result.setData(data);
        return result;
    }

    public static <T> Result<T> error(String msg) {
        Result<T> result = new Result<>();
        result.setCode(500);
        result.setMsg(msg);
        return result;
    }
}
