package cn.priromex.tool.praise;

/**
 * Contract for performing a star action on an entity, with success and cancel callbacks.
 */
public interface StarManager {

	void executeStar(PraiseEntity entity,final PraiseHelper.StarSuccess starSuccess,final PraiseHelper.StarCancelSuccess starCancelSuccess);
}
