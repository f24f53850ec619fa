/*
 * Adds no members and is used as BaseRequest under its own name.
 */
package cn.velneria.children.base;

public class BaseRequestHeader extends BaseRequest {
}
