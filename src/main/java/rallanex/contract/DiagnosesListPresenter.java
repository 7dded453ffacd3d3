package rallanex.contract;

import c.l.a.g.fence.contract.BaseListView;

/**
 * 功能：行车早知道-> 全部诊断报告 （企业车和私家车）
 *
 */

public interface DiagnosesListPresenter extends BaseListView {

}
