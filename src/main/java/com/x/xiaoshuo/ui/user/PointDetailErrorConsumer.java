package com.x.xiaoshuo.ui.user;

final class PointDetailErrorConsumer implements rx.c.b_2 {
    private final PointDetailPresenter presenter;

    private PointDetailErrorConsumer(PointDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.c.b_2 create(PointDetailPresenter presenter) {
        return new PointDetailErrorConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Throwable, or the cast throws.
        presenter.handleError((Throwable) o);
    }
}
