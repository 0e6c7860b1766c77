package app.skin;

/**
 * 实现这个接口的View，在收集阶段就跳过属性收集（见 SkinLayoutInflater 的 onCreateView）
 * 而是在换肤的时候做相应的肤色处理 {@link SkinViewRegistry.SkinAttrHolder#apply()} 中调用 {@link #applySkin()} 方法
 * 通常用在自定义View上
 */
public interface SkinnableView {
    /**
     * 换肤的时候会调用此方法
     */
    void applySkin();
}
