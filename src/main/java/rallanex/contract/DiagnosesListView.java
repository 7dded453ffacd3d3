package rallanex.contract;

import app.mvp.BaseDataView;

/**
 * 功能：行车早知道-> 全部诊断报告 （企业车和私家车）
 */

public interface DiagnosesListView<T> extends BaseDataView<T> {

}
