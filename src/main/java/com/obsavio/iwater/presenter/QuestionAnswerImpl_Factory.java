/*
 * Provides QuestionAnswerImpl objects for dagger. The static create keeps a DataManager provider,
 * and each get call pulls a DataManager from it and hands it to newInstance, which calls the
 * @Inject constructor.
 */
package com.obsavio.iwater.presenter;

import com.obsavio.iwater.models.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionAnswerImpl_Factory implements Factory<QuestionAnswerImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public QuestionAnswerImpl_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public QuestionAnswerImpl get() {
    // Each call returns a new presenter, because nothing is cached.
    return newInstance(dataManagerProvider.get());
  }

  public static QuestionAnswerImpl_Factory create(Provider<DataManager> dataManagerProvider) {
    return new QuestionAnswerImpl_Factory(dataManagerProvider);
  }

  public static QuestionAnswerImpl newInstance(DataManager dataManager) {
    return new QuestionAnswerImpl(dataManager);
  }
}
