/*
 * Binds the launch intent's extras onto a BoardListActivity instance through ARouter's ISyringe
 * hook, copying the board id, bundle and board group into its public fields.
 */
package com.dallevex.wolf.ui.room.board;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoardListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoardListActivity substitute = (BoardListActivity)target;
    // If the "id" extra is absent, boardId keeps its current value. The two Parcelable lookups
    // below instead set null when their key is missing.
    substitute.boardId = substitute.getIntent().getLongExtra("id", substitute.boardId);
    substitute.bundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("bundle");
    substitute.boardGroup = (com.dallevex.wolf.data.model.wolf.BoardGroup)substitute.getIntent().getParcelableExtra("board_group");
  }
}
