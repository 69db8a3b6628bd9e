/*
 * Simple holder pairing a tag action with an id; toString prints both in TagBean{action='…',
 * id='…'} form.
 */
package cn.priromex.mentions.parser;

public class TagBean {
  public String action;
  private String name;
  private String id;

  public TagBean(String action, String id) {
    this.action = action;
    this.id = id;
  }

  @Override public String toString() {
    return "TagBean{" +
        "action='" + action + '\'' +
        ", id='" + id + '\'' +
        '}';
  }
}
